package androidx.databinding;

/**
 * The app's root mapper, as the data-binding compiler generates it: this module's mapper and, through
 * its dependencies, the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elrodex.youliao.DataBinderMapperImpl());
    }
}
