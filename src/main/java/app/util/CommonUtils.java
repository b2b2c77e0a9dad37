package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;

import app.crypto.KeyMaterial;
import app.log.AbstractLogger;
import app.log.GlobalLogger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public class CommonUtils {
    /** Account URL of the login QR code (set by UserManager.init from the account domain). */
    public static String firstText;

    /** Account URL of the token refresh. */
    public static String secondText;

    /** Account URL polled for the login result of a QR or e-mail code. */
    public static String thirdText;

    /** Account URL of the user info. */
    public static String fourthText;

    /** Account URL of the logout. */
    public static String fifthText;

    /** URL the login-page tracking reports go to; null overseas. */
    public static String sixthText;

    /** Account URL that e-mails a verification code; null on the mainland. */
    public static String seventhText;

    /** Account URL of the e-mail and verification-code login. */
    public static String eighthText;

    public static byte[] storedBytes;
    public static byte[] derivedKey;

    public static final <T> void resumeWithCancellable(DispatchedTask<? super T> task, Continuation<? super T> continuation, boolean inPlace) {
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable throwable = task.getExceptionalResult$kotlinx_coroutines_core(state);
        // A non-null throwable from the task takes precedence over its result value.
        Object result = (throwable != null) ? ResultKt.createFailure(throwable) : task.getSuccessfulResult$kotlinx_coroutines_core(state);
        if (inPlace) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Continuation delegate = dispatched.continuation;
            Object marker = dispatched.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, marker);
            UndispatchedCoroutine completion = (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
            try {
                dispatched.continuation.resumeWith(result);
            } finally {
                // Restore the context state unless the completion still owns it
                if (completion == null || completion.clearThreadContext())
                    ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    /**
     * Only these three error types escape; any other throwable returns normally.
     */
    public static void rethrowIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError)
            throw (VirtualMachineError)throwable;
        if (throwable instanceof ThreadDeath)
            throw (ThreadDeath)throwable;
        if (throwable instanceof LinkageError)
            throw (LinkageError)throwable;
    }

    /**
     * objs must not be null, since its length is read.
     */
    public static void logVerbose(String tag, String message, Object... objs) {
        GlobalLogger.INSTANCE.print(tag, 2, null, message, Arrays.copyOf(objs, objs.length));
    }

    public static final CoroutineScope ensureActive(CoroutineContext coroutineContext) {
        return new ContextScope((coroutineContext.get(Job.Key) != null) ? coroutineContext : coroutineContext.plus(new JobImpl(null)));
    }

    /**
     * A scope on the given dispatcher whose children fail alone (SupervisorJob); cancel it to stop
     * them all.
     */
    public static CoroutineScope createScope(CoroutineDispatcher dispatcher) {
        return new ContextScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
    }

    /**
     * A scope on the default dispatcher, not tied to any screen, whose children fail alone.
     */
    public static CoroutineScope createDefaultScope() {
        return createScope(Dispatchers.getDefault());
    }

    public static final CoroutineScope checkRadix() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher element = MainDispatcherLoader.dispatcher;
        CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus((Job) job, element);
        return new ContextScope(context);
    }

    /**
     * Missing keys read as -1, so a null bundle equals one with neither page nor page size set.
     */
    public static boolean equalPageBundles(Bundle bundle, Bundle bundle1) {
        if (bundle == bundle1) {
            return true;
        }
        if (bundle == null) {
            return bundle1.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && bundle1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        }
        if (bundle1 == null) {
            return bundle.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1;
        }
        return bundle.getInt("android.media.browse.extra.PAGE", -1) == bundle1.getInt("android.media.browse.extra.PAGE", -1)
                && bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1) == bundle1.getInt("android.media.browse.extra.PAGE_SIZE", -1);
    }

    // The cause, flags and extra argument are ignored; the job is always cancelled without a cause
    public static void cancelJobInContext(CoroutineContext coroutineContext, CancellationException cause, int flags, Object ignored) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Unlike cancelJobInContext, a scope without a job is an error here rather than a no-op.
     */
    public static void cancelScope(CoroutineScope coroutineScope, CancellationException cause, int flags) {
        CoroutineContext coroutineContext = coroutineScope.getCoroutineContext();
        Job job = coroutineContext.get(Job.Key);
        if (job == null) {
            throw new IllegalStateException(Intrinsics.stringPlus("Scope cannot be cancelled because it does not have a job: ", coroutineScope)
                    .toString());
        }
        job.cancel(null);
    }

    public static void checkArgument(boolean condition) {
        if (!condition)
            throw new IllegalArgumentException();
    }

    /**
     * Accepts 2 to 36 inclusive and returns the radix unchanged.
     */
    public static final int checkRadix(int radix) {
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ").append(new IntRange(2, 36))
                    .toString());
        }
        return radix;
    }

    /**
     * Null is skipped; only IOException is swallowed, runtime exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null)
            try {
                closeable.close();
            } catch (IOException iOException) {
                iOException.printStackTrace();
            }
    }

    /**
     * A failing close does not stop the remaining ones from being closed.
     */
    public static void closeAllQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null)
                try {
                    closeable.close();
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
        }
    }

    /**
     * Null sorts before any non-null value; two nulls compare equal through the identity check.
     */
    @SuppressWarnings("unchecked")
    public static final <T extends Comparable<?>> int compareNullable(T first, T second) {
        return (first == second) ? 0 : ((first == null) ? -1 : ((second == null) ? 1 : ((Comparable<Object>) first).compareTo(second)));
    }

    public static final <R> Object startUndispatched(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> function2, Continuation<? super R> continuation) {
        ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        return UndispatchedKt.startUndispatchedOrReturn(scopeCoroutine, scopeCoroutine, function2);
    }

    public static void logError(String tag, String tag2, Object... objs) {
        AbstractLogger logger = GlobalLogger.INSTANCE;
        Intrinsics.checkNotNullParameter(tag, "tag");
        logger.print(tag, 6, null, tag2, Arrays.copyOf(objs, objs.length));
    }

    public static void logException(String tag, Throwable e) {
        AbstractLogger logger = GlobalLogger.INSTANCE;
        Intrinsics.checkNotNullParameter(tag, "tag");
        logger.print(tag, 6, e, null);
    }

    /**
     * A context without a job always passes without throwing.
     */
    public static final void connectTimeout(CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key);
        if (job != null && !job.isActive())
            throw job.getCancellationException();
    }

    public static final boolean charsEqualIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second)
            return true;
        if (ignoreCase) {
            char upperFirst = Character.toUpperCase(first);
            char upperSecond = Character.toUpperCase(second);
            // The lowercase comparison catches characters whose uppercase forms differ but
            // lowercase forms match.
            if (upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond))
                return true;
        }
        return false;
    }

    public static final <T> CancellableContinuationImpl<T> getOrCreateCancellable(Continuation<? super T> continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(continuation, 1);
        }
        CancellableContinuationImpl reusable = ((DispatchedContinuation) continuation).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        if (reusable == null || !reusable.resetStateReusable()) {
            reusable = null;
        }
        return reusable == null ? new CancellableContinuationImpl<>(continuation, 2) : reusable;
    }

    // Last value reached when stepping from start towards end by step
    public static final int getProgressionLastElement(int start, int end, int step) {
        int last;
        if (step > 0) {
            // When start is already at or past end, end itself is returned.
            if (start >= end) {
                last = end;
            } else {
                // Aligns end down onto the step grid from start, e.g. start 0, end 10, step 3
                // gives 10 - mod(1 - 0, 3) = 9.
                last = end - mod(mod(end, step) - mod(start, step), step);
            }
        } else if (step < 0) {
            if (start <= end) {
                last = end;
            } else {
                int negatedStep = -step;
                // Mirror case for negative steps, e.g. start 10, end 0, step -3 gives 0 + mod(1 -
                // 0, 3) = 1 (10, 7, 4, 1).
                last = end + mod(mod(start, negatedStep) - mod(end, negatedStep), negatedStep);
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return last;
    }

    // Missing page info counts as the whole range
    public static boolean pageRangesOverlap(Bundle bundles, Bundle bundle1) {
        int pageSize;
        int otherPageSize;
        int start;
        int otherEnd;
        int end;
        int otherStart;
        int page = (bundles == null) ? -1 : bundles.getInt("android.media.browse.extra.PAGE", -1);
        int otherPage = (bundle1 == null) ? -1 : bundle1.getInt("android.media.browse.extra.PAGE", -1);
        if (bundles == null) {
            pageSize = -1;
        } else {
            pageSize = bundles.getInt("android.media.browse.extra.PAGE_SIZE", -1);
        }
        if (bundle1 == null) {
            otherPageSize = -1;
        } else {
            otherPageSize = bundle1.getInt("android.media.browse.extra.PAGE_SIZE", -1);
        }
        if (page != -1 && pageSize != -1) {
            // Inclusive range, e.g. page 2 of size 10 covers 20 to 29; page or size missing falls
            // back to 0 to Integer.MAX_VALUE.
            end = ((page + 1) * pageSize) - 1;
            start = page * pageSize;
        } else {
            end = Integer.MAX_VALUE;
            start = 0;
        }
        if (otherPage != -1 && otherPageSize != -1) {
            otherEnd = ((otherPage + 1) * otherPageSize) - 1;
            otherStart = otherPage * otherPageSize;
        } else {
            otherEnd = Integer.MAX_VALUE;
            otherStart = 0;
        }
        // Both ranges are inclusive, so sharing a single index counts as overlap.
        return !(end < otherStart || otherEnd < start);
    }

    /**
     * isSpaceChar also accepts no-break spaces, which isWhitespace rejects.
     */
    public static final boolean isBlankChar(char value) {
        boolean bool;
        if (Character.isWhitespace(value) || Character.isSpaceChar(value)) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    /**
     * For a positive divisor the result is always in [0, divisor), e.g. mod(-1, 3) is 2; a zero
     * divisor throws ArithmeticException.
     */
    public static final int mod(int value, int divisor) {
        value %= divisor;
        return (value < 0) ? (value + divisor) : value;
    }

    // Adds an empty animator spanning the longest child so the set lasts as long as its children
    public static void playTogetherWithDelay(AnimatorSet animatorSet, List<Animator> animators) {
        // The spacer goes in at index 0 of the caller's list, so the list must be mutable, e.g.
        // 100 ms plus a 50 ms delay and 200 ms give a 200 ms spacer.
        int size = animators.size();
        long totalDuration = 0L;
        for (int index = 0; index < size; index++) {
            Animator animator = animators.get(index);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        animators.add(0, spacer);
        animatorSet.playTogether(animators);
    }

    /**
     * JSONException is swallowed; a null message removes the key instead of storing null.
     */
    public static String constructRequest(int status, String message) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("status", status);
            jSONObject.put("message", message);
        } catch (JSONException jSONException) {
        }
        return jSONObject.toString();
    }

    public static String constructErrorDialog(String message) {
        JSONObject jSONObject = new JSONObject();
        try {
            // Error responses always carry status -1.
            jSONObject.put("status", -1);
            jSONObject.put("message", message);
        } catch (JSONException jSONException) {
        }
        return jSONObject.toString();
    }

    // Computed once as base^exponent mod modulus, then cached
    public static byte[] getDerivedKey() {
        // Callers receive the cached array itself, not a copy; concurrent first calls may each
        // compute it.
        byte[] cached = derivedKey;
        if (cached != null)
            return cached;
        BigInteger base = new BigInteger(KeyMaterial.base);
        BigInteger exponent = new BigInteger(KeyMaterial.exponent);
        BigInteger modulus = new BigInteger(KeyMaterial.modulus);
        // toByteArray is two's complement, so a leading zero sign byte can make the result one
        // byte longer than the modulus.
        cached = base.modPow(exponent, modulus).toByteArray();
        derivedKey = cached;
        return cached;
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Only 1 and 2 count as valid.
     */
    public static final boolean isValidStatus(int status) {
        boolean valid = true;
        if (status != 1) {
            valid = status == 2;
        }
        return valid;
    }
}
