package androidx.databinding;

/**
 * The data-binding component interface that the data-binding compiler writes into every app that
 * uses data binding; this app's layouts bind no adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
