package androidx.databinding;

/**
 * Stands in for the class the data-binding compiler generates per app (it does not run here):
 * DataBindingUtil loads it by this name and it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app package's own mapper does the actual layout-to-binding lookups.
    addMapper(new ir.pridevia.app.DataBinderMapperImpl());
  }
}
