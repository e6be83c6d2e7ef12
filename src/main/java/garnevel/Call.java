/*
 * Defines a cancellable request that runs asynchronously with a callback or synchronously.
 */
package garnevel;

public interface Call<T> {

  void execute(Callback<T> callback);

  T execute() throws Exception;

  Request.Parse<T> request();

  void cancel();

  boolean isCancel();
}
