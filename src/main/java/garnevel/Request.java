/*
 * Holds a URL and a cancel flag; Parse adds body parsing and forwards callback events to the
 * callback stored on it.
 */
package garnevel;

public class Request {

  public final String url;

  private volatile boolean canceled;

  public Request(String url) {
    this.url = url;
  }

  public void cancel() {
    canceled = true;
  }

  public boolean isCanceled() {
    return canceled;
  }

  public abstract static class Parse<T> extends Request implements Callback<T> {

    /**
     * Null until a queued call sets it, so onResponse and onFailure need that call first.
     */
    Callback<T> callback;

    public Parse(String url) {
      super(url);
    }

    public abstract T parse(ResponseBody body) throws Exception;

    @Override
    public void onResponse(T response) throws Exception {
      callback.onResponse(response);
    }

    @Override
    public void onFailure(Exception err) {
      callback.onFailure(err);
    }
  }
}
