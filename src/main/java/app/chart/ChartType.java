package app.chart;

/**
 * The code selects which CountEntity count buildEntries plots. Code 5, and any code not listed,
 * falls back to AVERAGE's column (MILKCOUNT).
 */
public final class ChartType implements ChartPresenter.ChartKind {

    public static final ChartType HUMAN = new ChartType(0);
    public static final ChartType FEEDER = new ChartType(1);
    public static final ChartType OTHER = new ChartType(2);
    public static final ChartType CHANGE = new ChartType(3);
    public static final ChartType TOTAL = new ChartType(4);
    public static final ChartType AVERAGE = new ChartType(5);

    public final int code;

    public ChartType(int code) {
        this.code = code;
    }
}
