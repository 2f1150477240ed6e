package work.minamirnd.cpt.db.cptentity;

import javax.annotation.Generated;

import org.javalite.activejdbc.LazyList;
import org.javalite.activejdbc.MetaModel;
import org.javalite.activejdbc.Model;
import org.javalite.activejdbc.ModelDelegate;
import org.javalite.activejdbc.ScopeBuilder;
import org.javalite.activejdbc.annotations.Cached;
import org.javalite.activejdbc.annotations.Table;
import org.javalite.activejdbc.associations.Association;
import org.javalite.activejdbc.validation.ValidationBuilder;

@Table("Grade")
public class Grade extends CPTEntity {
    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.061+0900")
    public static MetaModel getMetaModel() {
        return ModelDelegate.metaModelOf(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static MetaModel metaModel() {
        return ModelDelegate.metaModelOf(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static <T extends Model> T findOrCreateIt(Object... namesAndValues) {
        return ModelDelegate.findOrCreateIt(modelClass(), namesAndValues);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static <T extends Model> T findOrInit(Object... namesAndValues) {
        return ModelDelegate.findOrInit(modelClass(), namesAndValues);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static java.util.Set<String> attributeNames() {
        return ModelDelegate.attributeNames(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static java.util.List<Association> associations() {
        return ModelDelegate.associations(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static int delete(java.lang.String query, java.lang.Object... params) {
        return ModelDelegate.delete(modelClass(), query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static boolean exists(Object id) {
        return ModelDelegate.exists(modelClass(), id);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static int deleteAll() {
        return ModelDelegate.deleteAll(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.062+0900")
    public static int update(java.lang.String updates, java.lang.String conditions, java.lang.Object... params) {
        return ModelDelegate.update(modelClass(), updates, conditions, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.063+0900")
    public static int updateAll(java.lang.String updates, java.lang.Object... params) {
        return ModelDelegate.updateAll(modelClass(), updates, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.063+0900")
    protected static org.javalite.activejdbc.validation.NumericValidationBuilder validateNumericalityOf(java.lang.String...
            attributeNames) {
        return ModelDelegate.validateNumericalityOf(modelClass(), attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.063+0900")
    public static ValidationBuilder addValidator(org.javalite.activejdbc.validation.Validator
                                                         validator) {
        return ModelDelegate.validateWith(modelClass(),
                validator);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.063+0900")
    protected static void addScope(java.lang.String name, java.lang.String criteria) {
        ModelDelegate.addScope(modelClass().getName(), name, criteria);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    public static void removeValidator(org.javalite.activejdbc.validation.Validator
                                               validator) {
        ModelDelegate.removeValidator(modelClass(), validator);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    public static java.util.List<org.javalite.activejdbc.validation.Validator>
    getValidators(java.lang.Class<? extends Model> clazz) {
        return ModelDelegate.validatorsOf(clazz);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static org.javalite.activejdbc.validation.ValidationBuilder validateRegexpOf(java.lang.String attributeName,
                                                                                           java.lang.String pattern) {
        return ModelDelegate.validateRegexpOf(modelClass(), attributeName, pattern);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static org.javalite.activejdbc.validation.ValidationBuilder validateEmailOf(java.lang.String attributeName) {
        return ModelDelegate.validateEmailOf(modelClass(), attributeName);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static org.javalite.activejdbc.validation.ValidationBuilder validateRange(java.lang.String attributeName,
                                                                                        java.lang.Number min, java.lang.Number max) {
        return ModelDelegate.validateRange(modelClass(), attributeName, min, max);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static org.javalite.activejdbc.validation.ValidationBuilder validatePresenceOf(java.lang.String...
                                                                                                     attributeNames) {
        return ModelDelegate.validatePresenceOf(modelClass(), attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static org.javalite.activejdbc.validation.ValidationBuilder validateWith(org.javalite.activejdbc.validation.Validator
                                                                                               validator) {
        return ModelDelegate.validateWith(modelClass(), validator);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static void convertWith(org.javalite.activejdbc.conversion.Converter
                                              converter, java.lang.String... attributeNames) {
        ModelDelegate.convertWith(modelClass(), converter, attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static org.javalite.activejdbc.validation.ValidationBuilder convertDate(java.lang.String
                                                                                              attributeName, java.lang.String format) {
        return ModelDelegate.convertDate(modelClass(), attributeName, format);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static org.javalite.activejdbc.validation.ValidationBuilder
    convertTimestamp(java.lang.String attributeName, java.lang.String format) {
        return ModelDelegate.convertTimestamp(modelClass(), attributeName, format);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static void dateFormat(java.lang.String pattern, java.lang.String... attributeNames) {
        ModelDelegate.dateFormat(modelClass(), pattern, attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static void dateFormat(java.text.DateFormat format, java.lang.String...
            attributeNames) {
        ModelDelegate.dateFormat(modelClass(), format, attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static void timestampFormat(java.lang.String pattern, java.lang.String... attributeNames) {
        ModelDelegate.timestampFormat(modelClass(), pattern, attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.064+0900")
    protected static void timestampFormat(java.text.DateFormat format, java.lang.String...
            attributeNames) {
        ModelDelegate.timestampFormat(modelClass(), format, attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.079+0900")
    protected static void blankToNull(java.lang.String... attributeNames) {
        ModelDelegate.blankToNull(modelClass(), attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.079+0900")
    protected static void zeroToNull(java.lang.String... attributeNames) {
        ModelDelegate.zeroToNull(modelClass(), attributeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.079+0900")
    public static boolean belongsTo(java.lang.Class<? extends Model> targetClass) {
        return ModelDelegate.belongsTo(modelClass(), targetClass);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.079+0900")
    public static void callbackWith(org.javalite.activejdbc.CallbackListener... listeners) {
        ModelDelegate.callbackWith(modelClass(), listeners);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.079+0900")
    public static <T extends Model> T create(Object... namesAndValues) {
        return ModelDelegate.create(modelClass(), namesAndValues);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.079+0900")
    public static <T extends Model> T createIt(Object... namesAndValues) {
        return ModelDelegate.createIt(modelClass(), namesAndValues);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.079+0900")
    public static <T extends Model> T findById(Object id) {
        return ModelDelegate.findById(modelClass(), id);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.079+0900")
    public static <T extends Model> T findByCompositeKeys(Object... values) {
        return ModelDelegate.findByCompositeKeys(modelClass(), values);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static <T extends Model> LazyList<T> where(String subquery, Object... params) {
        return ModelDelegate.where(modelClass(), subquery, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static <T extends Model> ScopeBuilder<T> scopes(String... scopes) {
        return new ScopeBuilder<>(modelClass(), scopes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static <T extends Model> ScopeBuilder<T> scope(String scope) {
        return new ScopeBuilder<>(modelClass(), new String[]{scope});
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static <T extends Model> LazyList<T> find(java.lang.String subquery, java.lang.Object... params) {
        return ModelDelegate.where(modelClass(), subquery, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static <T extends Model> T findFirst(String subQuery, Object... params) {
        return ModelDelegate.findFirst(modelClass(), subQuery, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static <T extends Model> T first(java.lang.String subQuery, java.lang.Object...
            params) {
        return ModelDelegate.findFirst(modelClass(), subQuery, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static void findWith(org.javalite.activejdbc.ModelListener listener,
                                java.lang.String query, java.lang.Object... params) {
        ModelDelegate.findWith(modelClass(), listener, query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static <T extends Model> LazyList<T> findBySQL(java.lang.String fullQuery,
                                                          java.lang.Object... params) {
        return ModelDelegate.findBySql(modelClass(), fullQuery, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static <T extends Model> LazyList<T> findAll() {
        return ModelDelegate.findAll(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static Long count() {
        return ModelDelegate.count(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static Long count(String query, Object... params) {
        return ModelDelegate.count(modelClass(), query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    private static <T extends Model> Class<T> modelClass() {
        return (Class<T>) (Class) Grade.class;
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static String getTableName() {
        return ModelDelegate.tableNameOf(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static boolean isCached() {
        return modelClass().getAnnotation(Cached.class) != null;
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:46.080+0900")
    public static void purgeCache() {
        ModelDelegate.purgeCache(modelClass());
    }
}
