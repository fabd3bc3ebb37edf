package app.json.adapters;

public final class NumberChecks {

    /**
     * JSON has no literal for NaN or the infinities, so such a value is refused before writing.
     */
    public static void checkFinite(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid JSON number");
        }
    }
}
