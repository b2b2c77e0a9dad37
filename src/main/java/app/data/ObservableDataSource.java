/*
 * Abstract base for data sources that hold a shared DataSetObservable and report an item count.
 */
package app.data;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class ObservableDataSource {
    public DataSetObservable observable = new DataSetObservable();

    public abstract void registerDataSetObserver(DataSetObserver dataSetObserver);

    public abstract int getCount();
}
