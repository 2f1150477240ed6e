package work.minamirnd.cpt.db.cptentity;

import java.text.DateFormat;
import java.util.List;
import java.util.Set;

import javax.annotation.Generated;

import org.javalite.activejdbc.CallbackListener;
import org.javalite.activejdbc.LazyList;
import org.javalite.activejdbc.MetaModel;
import org.javalite.activejdbc.Model;
import org.javalite.activejdbc.ModelDelegate;
import org.javalite.activejdbc.ModelListener;
import org.javalite.activejdbc.ScopeBuilder;
import org.javalite.activejdbc.annotations.Cached;
import org.javalite.activejdbc.annotations.Table;
import org.javalite.activejdbc.associations.Association;
import org.javalite.activejdbc.conversion.Converter;
import org.javalite.activejdbc.validation.NumericValidationBuilder;
import org.javalite.activejdbc.validation.ValidationBuilder;
import org.javalite.activejdbc.validation.Validator;

@Table(value = "Course")
public class Course extends CPTEntity {

    public static String ID = "ID",
            COURSECODE = "COURSECODE",
            DESCRIPTIVE_TITLE = "DESCRIPTIVE_TITLE",
            DEPARTMENT_ID = "DEPARTMENT_ID",
            COURSE_YEARLEVEL = "COURSE_YEARLEVEL",
            CREDIT_UNIT = "CREDIT_UNIT",
            LABORATORY_HRS = "LABORATORY_HRS",
            LECTURE_HRS = "LECTURE_HRS",
            COURSE_DESCRIPTION = "COURSE_DESCRIPTION";

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.825+0900")
    public static MetaModel getMetaModel() {
        return ModelDelegate.metaModelOf(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.825+0900")
    public static MetaModel metaModel() {
        return ModelDelegate.metaModelOf(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static <T extends Model> T findOrCreateIt(Object... namesAndValues) {
        return ModelDelegate.findOrCreateIt(modelClass(), namesAndValues);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static <T extends Model> T findOrInit(Object... namesAndValues) {
        return ModelDelegate.findOrInit(modelClass(), namesAndValues);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static Set<String> attributeNames() {
        return ModelDelegate.attributeNames(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static List<Association> associations() {
        return ModelDelegate.associations(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static int delete(String query, Object... params) {
        return ModelDelegate.delete(modelClass(), query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static boolean exists(Object id) {
        return ModelDelegate.exists(modelClass(), id);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static int deleteAll() {
        return ModelDelegate.deleteAll(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static int update(String updates, String conditions, Object... params) {
        return ModelDelegate.update(modelClass(), updates, conditions, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    public static int updateAll(String updates, Object... params) {
        return ModelDelegate.updateAll(modelClass(), updates, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.826+0900")
    protected static NumericValidationBuilder validateNumericalityOf(String... attributes) {
        return ModelDelegate.validateNumericalityOf(modelClass(), attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    public static ValidationBuilder addValidator(Validator validator) {
        return ModelDelegate.validateWith(modelClass(), validator);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static void addScope(String scopeName, String criteria) {
        ModelDelegate.addScope(modelClass().getName(), scopeName, criteria);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    public static void removeValidator(Validator validator) {
        ModelDelegate.removeValidator(modelClass(), validator);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    public static List<Validator> getValidators(Class<? extends Model> modelType) {
        return ModelDelegate.validatorsOf(modelType);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static ValidationBuilder validateRegexpOf(String attribute, String pattern) {
        return ModelDelegate.validateRegexpOf(modelClass(), attribute, pattern);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static ValidationBuilder validateEmailOf(String attribute) {
        return ModelDelegate.validateEmailOf(modelClass(), attribute);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static ValidationBuilder validateRange(String attribute, Number min, Number max) {
        return ModelDelegate.validateRange(modelClass(), attribute, min, max);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static ValidationBuilder validatePresenceOf(String... attributes) {
        return ModelDelegate.validatePresenceOf(modelClass(), attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static ValidationBuilder validateWith(Validator validator) {
        return ModelDelegate.validateWith(modelClass(), validator);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static void convertWith(Converter converter, String... attributes) {
        ModelDelegate.convertWith(modelClass(), converter, attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static ValidationBuilder convertDate(String attribute, String format) {
        return ModelDelegate.convertDate(modelClass(), attribute, format);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.827+0900")
    protected static ValidationBuilder convertTimestamp(String attribute, String format) {
        return ModelDelegate.convertTimestamp(modelClass(), attribute, format);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    protected static void dateFormat(String pattern, String... attributes) {
        ModelDelegate.dateFormat(modelClass(), pattern, attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    protected static void dateFormat(DateFormat dateFormat, String... attributes) {
        ModelDelegate.dateFormat(modelClass(), dateFormat, attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    protected static void timestampFormat(String pattern, String... attributes) {
        ModelDelegate.timestampFormat(modelClass(), pattern, attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    protected static void timestampFormat(DateFormat dateFormat, String... attributes) {
        ModelDelegate.timestampFormat(modelClass(), dateFormat, attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    protected static void blankToNull(String... attributes) {
        ModelDelegate.blankToNull(modelClass(), attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    protected static void zeroToNull(String... attributes) {
        ModelDelegate.zeroToNull(modelClass(), attributes);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    public static boolean belongsTo(Class<? extends Model> parentClass) {
        return ModelDelegate.belongsTo(modelClass(), parentClass);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    public static void callbackWith(CallbackListener... callbackListeners) {
        ModelDelegate.callbackWith(modelClass(), callbackListeners);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    public static <T extends Model> T create(Object... namesAndValues) {
        return ModelDelegate.create(modelClass(), namesAndValues);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    public static <T extends Model> T createIt(Object... namesAndValues) {
        return ModelDelegate.createIt(modelClass(), namesAndValues);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    public static <T extends Model> T findById(Object id) {
        return ModelDelegate.findById(modelClass(), id);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.828+0900")
    public static <T extends Model> T findByCompositeKeys(Object... keys) {
        return ModelDelegate.findByCompositeKeys(modelClass(), keys);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static <T extends Model> LazyList<T> where(String query, Object... params) {
        return ModelDelegate.where(modelClass(), query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static <T extends Model> ScopeBuilder<T> scopes(String... scopeNames) {
        return new ScopeBuilder(modelClass(), scopeNames);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static <T extends Model> ScopeBuilder<T> scope(String scopeName) {
        return new ScopeBuilder(modelClass(), new String[]{scopeName});
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static <T extends Model> LazyList<T> find(String query, Object... params) {
        return ModelDelegate.where(modelClass(), query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static <T extends Model> T findFirst(String query, Object... params) {
        return ModelDelegate.findFirst(modelClass(), query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static <T extends Model> T first(String query, Object... params) {
        return ModelDelegate.findFirst(modelClass(), query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static void findWith(ModelListener listener, String query, Object... params) {
        ModelDelegate.findWith(modelClass(), listener, query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static <T extends Model> LazyList<T> findBySQL(String fullQuery, Object... params) {
        return ModelDelegate.findBySql(modelClass(), fullQuery, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static <T extends Model> LazyList<T> findAll() {
        return ModelDelegate.findAll(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static Long count() {
        return ModelDelegate.count(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    public static Long count(String query, Object... params) {
        return ModelDelegate.count(modelClass(), query, params);
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.829+0900")
    private static <T extends Model> Class<T> modelClass() {
        return (Class<T>)Course.class;
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.830+0900")
    public static String getTableName() {
        return ModelDelegate.tableNameOf(modelClass());
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.830+0900")
    public static boolean isCached() {
        return modelClass().getAnnotation(Cached.class) != null;
    }

    @Generated(value = "org.javalite.instrumentation.ModelInstrumentation", date = "2020-12-30T11:41:45.830+0900")
    public static void purgeCache() {
        ModelDelegate.purgeCache(modelClass());
    }

}
