package app.json.adapters;

import com.google.gson.JsonParseException;

/**
 * A date string that no format and no ISO 8601 parse could read.
 */
public final class DateFormatException extends JsonParseException {

    public DateFormatException(String input, Throwable cause) {
        super("Failed parsing '" + input + "' as Date", cause);
    }
}
