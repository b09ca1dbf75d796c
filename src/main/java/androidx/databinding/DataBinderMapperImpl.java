package androidx.databinding;

/**
 * Written by hand in the form the data binding compiler gives it: the mapper DataBindingUtil loads,
 * merging the app's own mapper (which adds the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.binding.AppBinderMapper());
  }
}
