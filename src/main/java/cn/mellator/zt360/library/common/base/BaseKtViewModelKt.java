/*
 * Builds a coroutine scope from a new SupervisorJob and the main dispatcher, wrapped in a
 * ContextScope. The supervisor job keeps one failing child coroutine from cancelling its siblings.
 */
package cn.mellator.zt360.library.common.base;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseKtViewModelKt {
    public static final CoroutineScope ViewModelScope() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getMain(); // LiveData values are set inside its coroutines
         // Adding the dispatcher to the job gives one context that holds both elements.
         CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus((Job) job, dispatcher);
        return new ContextScope(context);
    }
}
