/*
 * Declares a single method that maps a reflected Field to the name used for it.
 */
package app.json.adapters;

import java.lang.reflect.Field;

public interface FieldNameTranslator {

    String translateName(final Field field);
}
