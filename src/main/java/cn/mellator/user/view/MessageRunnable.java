package cn.mellator.user.view;

import toast.ToastHelper;

public final class MessageRunnable implements Runnable {
    public final int taskType;

    public final String message;

    public MessageRunnable(String message, int taskType) {
        this.taskType = taskType;
        this.message = message;
    }


    @Override
    public final void run() {
        // Type 0 shows message as a toast. Other types do nothing here: the shrinker had merged
        // ObjectBox's own file-open check into this class, and that check stays in ObjectBox.
        switch (this.taskType) {
            case 0:
                ToastHelper.show(this.message, false);
                break;
            default:
                break;
        }
    }
}
