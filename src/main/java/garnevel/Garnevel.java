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
}
