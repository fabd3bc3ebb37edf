/*
 * Routes what the chart pipeline delivers: kind 0 reads the value as ChartData and hands it to the
 * fragment's bindData, and any other kind reads it as a Throwable and prints its stack trace.
 */
package app.chart;

import io.reactivex.functions.Consumer;

public final class ChartConsumer implements Consumer {

    public final int kind;
    public final ChartPresenter.ChartView listener;

    public ChartConsumer(ChartPresenter.ChartView listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            default:
                ((Throwable) result).printStackTrace();
                break;
            case 0:
                ChartData data = (ChartData) result;
                if (listener != null) {
                    ((ChartFragment) listener).bindData(data, data.records);
                }
                break;
        }
    }
}
