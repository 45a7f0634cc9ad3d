package database;

import sk.valretix.tssmonitoring.descriptors.LogCategoryDescriptor;
import sk.valretix.tssmonitoring.descriptors.LogLevelDescriptor;

/**
 * Room type converters for the MyLog table: a level or category is stored as its raw string, and a
 * null on either side stays null.
 */
public class Converters {

    /**
     * The column holds exactly what getCategory returns, and stored rows feed that string back
     * into stringToCategory.
     */
    public static String categoryToString(LogCategoryDescriptor category) {
        return category == null ? null : category.getCategory();
    }

    public static String levelToString(LogLevelDescriptor level) {
        return level == null ? null : level.getLevel();
    }

    /**
     * Each read builds a new descriptor, so rows with equal strings never share one instance.
     */
    public static LogCategoryDescriptor stringToCategory(String category) {
        return category == null ? null : new LogCategoryDescriptor(category);
    }

    public static LogLevelDescriptor stringToLevel(String level) {
        return level == null ? null : new LogLevelDescriptor(level);
    }

}
