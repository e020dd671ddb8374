// Stand-in for the class the data-binding compiler generates into an app
// (androidx.databinding.DataBinderMapperImpl), which the build can't generate: it joins the app
// module's own mapper, com.ralrarix.motorfans.DataBinderMapperImpl.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrarix.motorfans.DataBinderMapperImpl());
    }
}
