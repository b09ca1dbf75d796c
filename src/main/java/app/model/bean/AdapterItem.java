package app.model.bean;

/**
 * An item of a list adapter; the type picks the view holder.
 */
public interface AdapterItem {
    int getAdapterType();
}
