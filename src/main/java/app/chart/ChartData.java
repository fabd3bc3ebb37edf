/*
 * Carries four lists of line data sets, one for each chart, plus the count records they came from.
 * The constructor fills only the four set lists, so records stays null until something assigns it
 * directly.
 */
package app.chart;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import com.example.shell2app.entity.CountEntity;

public final class ChartData {

    public List<CountEntity> records;
    public ArrayList<ILineDataSet> humanSets;
    public ArrayList<ILineDataSet> feederSets;
    public ArrayList<ILineDataSet> otherSets;
    public ArrayList<ILineDataSet> changeSets;

    public ChartData(
            ArrayList<ILineDataSet> human, ArrayList<ILineDataSet> feeder,
            ArrayList<ILineDataSet> other, ArrayList<ILineDataSet> change
    ) {
        this.humanSets = human;
        this.feederSets = feeder;
        this.otherSets = other;
        this.changeSets = change;
    }
}
