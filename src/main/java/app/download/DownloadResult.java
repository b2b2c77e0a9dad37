/*
 * Models a download's outcome. DownloadSuccess is a single shared instance. DownloadFailed carries
 * an optional message and throwable and compares by value.
 */
package app.download;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadResult implements Serializable {
    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public DownloadResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public final static class DownloadSuccess extends DownloadResult {

        public final static DownloadSuccess INSTANCE = new DownloadSuccess();

        public DownloadSuccess() {
            super(null);
        }

    }

    public final static class DownloadFailed extends DownloadResult {
        private final String msg;
        private final Throwable throwable;

        /**
         * Both the message and the throwable are null, so any two no-argument failures are equal.
         */
        public DownloadFailed() {
            this(null, null, 3);
        }

        /**
         * The mask argument is ignored; both fields take the values passed in, including nulls.
         */
        public DownloadFailed(String msg, Throwable throwable, int mask) {
            super(null);
            this.msg = msg;
            this.throwable = throwable;
        }

        /**
         * Returns the stored throwable, which may be null, for example when a failure was built
         * without an exception.
         */
        public final Throwable getCause() {
            return this.throwable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DownloadFailed)) {
                return false;
            }
            DownloadFailed downloadFailed = (DownloadFailed) obj;
            if (!Intrinsics.areEqual(this.msg, downloadFailed.msg)) {
                return false;
            }
            // Throwable does not override equals, so two failures match only when they hold the
            // very same exception object, or both hold none.
            return Intrinsics.areEqual(this.throwable, downloadFailed.throwable);
        }

        @Override
        public int hashCode() {
            String message = this.msg;
            int throwableHash = 0;
            // The hash is msgHash * 31 + throwableHash, with null counting as 0.
            int hashCode = (message == null ? 0 : message.hashCode()) * 31;
            Throwable cause = this.throwable;
            if (cause != null) {
                throwableHash = cause.hashCode();
            }
            // For message "x" (hash 120) and no throwable, this gives 120 * 31 + 0 = 3720.
            return hashCode + throwableHash;
        }

        @Override
        public String toString() {
            // Prints as "Failed(msg=..., throwable=...)".
            StringBuilder sb = new StringBuilder();
            sb.append("Failed(msg=");
            sb.append((Object) this.msg);
            sb.append(", throwable=");
            sb.append(this.throwable);
            sb.append(')');
            return sb.toString();
        }
    }


}
