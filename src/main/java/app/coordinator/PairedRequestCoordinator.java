/*
 * Coordinates two image requests under one shared lock so they behave as one request to the parent
 * coordinator. begin starts the alternate request first and then the primary one. The coordinator
 * keeps its own status for each child, updated from begin, pause, clear and the child callbacks.
 * Only the primary request's success, failure, clearing and status changes are passed up to the
 * parent. The alternate request's outcome is only recorded. A primary success clears an alternate
 * that has not finished, and the alternate may set an image only until the primary succeeds.
 */
package app.coordinator;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

public class PairedRequestCoordinator implements RequestCoordinator, Request {
  public final RequestCoordinator parent;
  public final Object requestLock;
  /**
   * The constructor leaves primary and alternate null, so both must be assigned before any method
   * that calls into them.
   */
  public volatile Request primary;
  public volatile Request alternate;
  public RequestState primaryStatus;
  /**
   * True only while begin runs. clear resets it, which lets begin notice a clear made during its
   * own calls.
   */
  public boolean starting;

  public RequestState alternateStatus;

  public PairedRequestCoordinator(Object requestLock, RequestCoordinator parent) {
    // Both statuses start CLEARED, so the first begin starts both children.
    primaryStatus = alternateStatus = RequestState.CLEARED;
    this.requestLock = requestLock;
    this.parent = parent;
  }

  @Override
  public boolean isAnyResourceSet() {
    synchronized (requestLock) {
      return alternate.isAnyResourceSet() || primary.isAnyResourceSet();
    }
  }

  @Override
  public boolean isEquivalentTo(Request request) {
    if (!(request instanceof PairedRequestCoordinator)) {
      return false;
    }

    PairedRequestCoordinator other = (PairedRequestCoordinator) request;
    return (this.primary == null ? other.primary == null : this.primary.isEquivalentTo(other.primary))
        && (this.alternate == null ? other.alternate == null : this.alternate.isEquivalentTo(other.alternate));
  }

  @Override
  public boolean canNotifyStatusChanged(Request request) {
    synchronized (requestLock) {
      // A status change may go up only for the primary request, only while neither child holds a
      // resource, and only if the parent also allows it.
      return (parent == null || parent.canNotifyStatusChanged(this)) && request.equals(primary) &&
          !isAnyResourceSet();
    }
  }

  @Override
  public void clear() {
    synchronized (requestLock) {
      starting = false;
      // The statuses are reset before the children are cleared, so isCleared reports true
      // afterwards.
      primaryStatus = alternateStatus = RequestState.CLEARED;
      alternate.clear();
      primary.clear();
    }
  }

  @Override
  public boolean isCleared() {
    synchronized (requestLock) {
      return primaryStatus == RequestState.CLEARED;
    }
  }

  @Override
  public void begin() {
    synchronized (requestLock) {
      starting = true;
      //此时已经锁住了requestLock，可以保证primary和alternate的状态不会变到好所有其他操作都结束前
      try {
        // The alternate is started unless the primary has already succeeded or the alternate is
        // already running. For example, after pause sets it to PAUSED, a later begin restarts it.
        if (primaryStatus != RequestState.SUCCESS && alternateStatus != RequestState.RUNNING) {
          alternateStatus = RequestState.RUNNING;
          alternate.begin();
        }

        // The lock is reentrant, so if alternate.begin() leads to clear() on this thread, starting
        // becomes false and the primary is not started.
        if (starting && primaryStatus != RequestState.RUNNING) {
          primaryStatus = RequestState.RUNNING;
          primary.begin();
        }
      } finally {
        // Runs in finally, so starting is reset even when a child's begin throws.
        starting = false;
      }
    }
  }

  @Override
  public void onRequestSuccess(Request request) {
    synchronized (requestLock) {
      // An alternate success is only recorded. It is not reported to the parent.
      if (request.equals(alternate)) {
        alternateStatus = RequestState.SUCCESS;
        return;
      }
      // Any request other than the alternate counts as the primary here.
      primaryStatus = RequestState.SUCCESS;
      if (parent != null) {
        parent.onRequestSuccess(this);
      }
      // 如果alternate请求尚未完成，则清除它
      if (!alternateStatus.isComplete()) {
        alternate.clear();
      }
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (requestLock) {
      return primaryStatus == RequestState.SUCCESS;
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (requestLock) {
      // Walks up the parent chain and returns the topmost coordinator, or this one if there is no
      // parent.
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public void onRequestFailed(Request request) {
    synchronized (requestLock) {
      // Any request other than the primary is treated as the alternate. Its failure is recorded
      // but not reported upward.
      if (!request.equals(primary)) {
        alternateStatus = RequestState.FAILED;
        return;
      }
      primaryStatus = RequestState.FAILED;
      RequestCoordinator root = parent;
      if (root != null) {
        root.onRequestFailed(this);
      }
    }
  }

  @Override
  public boolean canNotifyCleared(Request request) {
    synchronized (requestLock) {
      // A clear may go up only for the primary request, and not while the primary is paused.
      return (parent == null || parent.canNotifyCleared(this))
          && request.equals(primary) && primaryStatus != RequestState.PAUSED;
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (requestLock) {
      return primaryStatus == RequestState.RUNNING;
    }
  }

  @Override
  public boolean canSetImage(Request request) {
    synchronized (requestLock) {
      // The primary may always set its image, subject to the parent. The alternate may do so only
      // until the primary reaches SUCCESS. For example, an alternate that finishes after a primary
      // success is refused.
      return (parent == null || parent.canSetImage(this)) && (request.equals(primary)
          || primaryStatus != RequestState.SUCCESS);
    }
  }

  @Override
  public void pause() {
    synchronized (requestLock) {
      // Only children that are not complete are paused, so finished statuses are kept.
      if (!alternateStatus.isComplete()) {
        alternateStatus = RequestState.PAUSED;
        alternate.pause();
      }
      if (!primaryStatus.isComplete()) {
        primaryStatus = RequestState.PAUSED;
        primary.pause();
      }
    }
  }
}
