/*
 * Opens the request URL with java.net.URL, so a file URL naming a missing file fails with
 * FileNotFoundException.
 */
package garnevel;

import java.io.IOException;
import java.net.URL;

public class UrlStack implements HttpStack {

  @Override
  public ResponseBody execute(Request request) throws IOException {
    return new ResponseBody(new URL(request.url).openStream());
  }
}
