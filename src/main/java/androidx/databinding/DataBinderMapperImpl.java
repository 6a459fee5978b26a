/*
 * Registers the app package's mapper on construction, so lookups merged through
 * MergedDataBinderMapper reach the app's own bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name: the app's own mapper, which brings in the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renralor.bubbleringtonesetting.DataBinderMapperImpl());
  }
}
