package garnevel;

public class Request {

  private final String url;

  private volatile boolean canceled = false;

  public Request(String url) {
    this.url = url;
  }

  public String url() {
    return url;
  }

  public void cancel() {
    canceled = true;
  }

  public boolean isCanceled() {
    return canceled;
  }

  public abstract static class Parse<T> extends Request implements Callback<T> {

    private Callback<T> callback;

    public Parse(String url) {
      super(url);
    }

    public abstract T parse(ResponseBody body) throws Exception;

    void callback(Callback<T> callback) {
      this.callback = callback;
    }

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
