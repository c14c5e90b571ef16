package androidx.databinding;

/**
 * The entry point that DataBindingUtil looks up by name, as the data-binding compiler writes it:
 * it hands lookups on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tordevik.child.DataBinderMapperImpl());
  }
}
