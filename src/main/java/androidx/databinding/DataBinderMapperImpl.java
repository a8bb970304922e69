/*
 * Builds the merged mapper with the com.prilania.newtoolfile1917 mapper added to it.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prilania.newtoolfile1917.DataBinderMapperImpl());
    }
}
