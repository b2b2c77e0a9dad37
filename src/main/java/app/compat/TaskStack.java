/*
 * Holds a context and a public, mutable list of intents that iteration walks directly.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStack implements Iterable<Intent> {

    public interface SupportParentProvider {
        Intent getSupportParentActivityIntent();
    }

    public final ArrayList<Intent> mIntents = new ArrayList<>();
    public final Context context;

    public TaskStack(Context context) {
        this.context = context;
    }

    @Override
    @Deprecated
    public Iterator<Intent> iterator() {
        // This is the live list's iterator, so changing mIntents while iterating fails fast.
        return mIntents.iterator();
    }
}
