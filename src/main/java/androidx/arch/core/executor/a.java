package androidx.arch.core.executor;

import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Looper;

import com.pollfish.internal.g1;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Process-wide executor. Work is forwarded through d, which starts as the default delegate e.
 */
public final class a extends c {

    public static volatile a f;

    // Forwards commands to the executor held by the shared instance's delegate.
    public static final Executor g = new Executor() {
        @Override
        public final void execute(Runnable command) {
            a.g().d.executeOnDiskIO(command);
        }
    };

    public DefaultTaskExecutor e;

    public DefaultTaskExecutor d;

    public a() {
        e = new DefaultTaskExecutor();
        d = e;
    }

    /**
     * Double-checked locking. f is volatile, so other threads see a fully built instance.
     */
    public static a g() {
        if (f != null) {
            return f;
        }
        synchronized (a.class) {
            if (f == null) {
                f = new a();
            }
        }
        return f;
    }

    /**
     * Throws NullPointerException if d was cleared. Otherwise it compares the current thread with
     * the main looper's thread.
     */
    public final boolean h() {
        Objects.requireNonNull(d);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void i(Runnable runnable) {
        DefaultTaskExecutor delegate = this.d;
        // The delegate creates its main-thread handler once.
        delegate.postToMainThread(runnable);
    }

    // Not supported by this executor.
    @Override
    public g1 b(Object value) {
        throw new UnsupportedOperationException();
    }

    // Not supported by this executor.
    @Override
    public Path c(float startX, float startY, float endX, float endY) {
        throw new UnsupportedOperationException();
    }

    // Not supported by this executor.
    @Override
    public void d(int value) {
        throw new UnsupportedOperationException();
    }

    // Not supported by this executor.
    @Override
    public void e(Typeface typeface, boolean flag) {
        throw new UnsupportedOperationException();
    }

    // Not supported by this executor.
    @Override
    public void f() {
        throw new UnsupportedOperationException();
    }
}
