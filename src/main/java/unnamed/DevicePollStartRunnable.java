/*
 * On the UI thread, starts one DeviceRefreshTask per poll and keeps it in the fragment's
 * deviceRefreshTask field.
 */
package unnamed;

class DevicePollStartRunnable implements Runnable {
    final DevicePollPostRunnable post;

    DevicePollStartRunnable(final DevicePollPostRunnable post) {
        this.post = post;
    }

    @Override
    public void run() {
        boolean showProgress = false;

        try {
            // The progress overlay appears only while the cached profile store is empty, so polls
            // after the first load refresh silently.
            if (post.task.fragment.profileStore.getItems().size() <= 0) {
                showProgress = true;
            }

            post.task.fragment.deviceRefreshTask = new DeviceRefreshTask(post.task.fragment, showProgress, false, post.task.fragment.profileStore);
            post.task.fragment.deviceRefreshTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
