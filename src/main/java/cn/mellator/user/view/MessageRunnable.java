package cn.mellator.user.view;

import io.objectbox.BoxStore;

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
        // Type 0 shows message as a toast. Any other type treats message as a BoxStore file name,
        // checks it synchronously and then clears openFilesCheckerThread.
        switch (this.taskType) {
            case 0:
                ToastHelper.show(this.message, false);
                break;
            default:
                //检查数据库文件是否仍被打开，并清除检查线程
                BoxStore.isFileOpenSync(this.message, true);
                BoxStore.openFilesCheckerThread = null;
                break;
        }
    }
}
