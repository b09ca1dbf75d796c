/*
 * Empty abstract base for RecyclerView item decorations that adds no behaviour.
 */
package app.decoration;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration extends RecyclerView.ItemDecoration {

}
