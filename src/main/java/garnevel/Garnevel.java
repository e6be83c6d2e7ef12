/*
 * Runs parse requests either on the caller's thread or through a shared queue that a dispatcher,
 * created with this instance and started in the constructor, is given access to. newCall wraps a
 * request in a Call: the callback form stores the callback on the request and enqueues it, while
 * the blocking form fetches the body from the stack and parses it at once. stop interrupts the
 * dispatcher.
 */
package garnevel;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class Garnevel {

  private final LinkedBlockingQueue<Request.Parse<?>> networkQueue = new LinkedBlockingQueue<>();

  private final HttpStack stack;

  private final Executor executorDelivery;

  private final RequestDispatcher dispatcher;

  public Garnevel(HttpStack stack, Executor executorDelivery) {
    this.stack = stack;
    this.executorDelivery = executorDelivery;
    dispatcher = new RequestDispatcher(this);
    dispatcher.start();
  }

  public LinkedBlockingQueue<Request.Parse<?>> networkQueue() {
    return networkQueue;
  }

  public HttpStack stack() {
    return stack;
  }

  public Executor executorDelivery() {
    return executorDelivery;
  }

  public <T> Call<T> newCall(final Request.Parse<T> request) {
    return new Call<T>() {
      @Override
      public void execute(Callback<T> callback) {
        // Set before enqueueing so that whoever takes the request from the queue finds the
        // callback already in place.
        request.callback = callback;
        networkQueue.add(request);
      }

      @Override
      public T execute() throws Exception {
        return stack.execute(request).parse(request);
      }

      @Override
      public Request.Parse<T> request() {
        return request;
      }

      @Override
      public void cancel() {
        request.cancel();
      }

      @Override
      public boolean isCancel() {
        return request.isCanceled();
      }
    };
  }

  public void stop() {
    dispatcher.interrupt();
  }
}
