package garnevel;

import java.io.IOException;

/**
 * An HTTP stack abstraction.
 */
public interface HttpStack {
  /**
   * Performing the specified {@code request} using an HTTP client.
   * <p>
   * <i>Note that it is required to call {@link ResponseBody#close()} which will
   * close connection(maybe). If you do not close, may cause connection leaks.</i>
   *
   * @param request The request of an HTTP
   * @return An HTTP response body
   * @throws IOException Performing request error
   */
  ResponseBody execute(Request request) throws IOException;
}
