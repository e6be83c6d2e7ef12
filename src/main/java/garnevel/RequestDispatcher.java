/*
 * Runs a low-priority worker thread that takes requests from the framework's network queue, runs
 * them through its HTTP stack, and parses the body against the request. The result or error goes
 * to the delivery executor, with the request acting as its own callback. Interrupting sets a quit
 * flag so the blocking take loop exits; an interruption without that flag is ignored.
 */
package garnevel;

public class RequestDispatcher extends Thread {

  /**
   * The framework context for which to dispatch new requests.
   */
  private final Garnevel garnevel;

  /**
   * Used for telling us to die.
   */
  private volatile boolean quit = false;

  public RequestDispatcher(Garnevel garnevel) {
    this.garnevel = garnevel;
    setPriority(Thread.MIN_PRIORITY);
  }

  @Override
  public void interrupt() {
    quit = true;
    super.interrupt();
  }

  @Override
  public void run() {
    for (; ; ) {
      Request.Parse<?> request;
      try {
        request = garnevel.networkQueue().take();
      } catch (InterruptedException e) {
        if (quit) return;
        continue;
      }

      try {
        if (request.isCanceled()) continue;
        ResponseBody responseBody = garnevel.stack().execute(request);
        // Cancellation during execution closes the body so the connection is released without
        // parsing.
        if (request.isCanceled()) {
          responseBody.close();
          continue;
        }

        Object response = responseBody.parse(request);
        onResponse(request, response);
      } catch (Exception e) {
        onFailure(request, e);
      }
    }
  }

  public void onResponse(final Callback callback, final Object response) {
    garnevel.executorDelivery().execute(new Runnable() {
      @Override
      public void run() {
        try {
          // A throwing onResponse is reported through the same callback's onFailure.
          callback.onResponse(response);
        } catch (Exception e) {
          callback.onFailure(e);
        }
      }
    });
  }

  public void onFailure(final Callback<?> callback, final Exception err) {
    garnevel.executorDelivery().execute(new Runnable() {
      @Override
      public void run() {
        callback.onFailure(err);
      }
    });
  }
}
