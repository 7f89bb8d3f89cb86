package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name (AGP generates it in an Android
 * build): it hands DataBindingUtil the project's mapper, which brings in the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cylara.news.home.DataBinderMapperImpl());
  }
}
