/*
 * Wraps a response stream and runs a request's parser over it, closing the stream whether parsing
 * returns or throws.
 */
package garnevel;

import java.io.FilterInputStream;
import java.io.InputStream;

public class ResponseBody extends FilterInputStream {

  public ResponseBody(InputStream in) {
    super(in);
  }

  public <T> T parse(Request.Parse<T> request) throws Exception {
    try {
      return request.parse(this);
    } finally {
      close();
    }
  }
}
