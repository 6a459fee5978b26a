/*
 * Holds only id 0, _all, the same value as the app's BR.
 */
package androidx.databinding.library.baseAdapters;

/**
 * The base adapters library's variable ids: only "every property", as the bindings of this app use it.
 */
public class BR {
  public static final int _all = 0;
}
