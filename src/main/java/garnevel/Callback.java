/*
 * Receives a parsed result or an error; exceptions thrown from onResponse are rerouted to
 * onFailure.
 */
package garnevel;

public interface Callback<T> {

  void onResponse(T response) throws Exception;

  void onFailure(Exception err);
}
