package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler gives it: the app declares no binding
 * adapters with instance methods, so the component has no getters.
 */
public interface DataBindingComponent {
}
