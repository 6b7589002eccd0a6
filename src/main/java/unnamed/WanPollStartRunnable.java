/*
 * On the UI thread, starts one WanStatusTask and keeps it in the fragment. An exception here is
 * only printed.
 */
package unnamed;

class WanPollStartRunnable implements Runnable {
    private final WanPollPostRunnable post;

    WanPollStartRunnable(final WanPollPostRunnable post) {
        this.post = post;
    }

    @Override
    public void run() {
        try {
            post.task.fragment.wanStatusTask = new WanStatusTask(post.task.fragment);
            post.task.fragment.wanStatusTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
