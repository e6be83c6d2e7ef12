/*
 * Checks blocking and queued calls against a local file: queued results land in a queue in
 * delivery order, and the test expects the canceled call to deliver nothing.
 */
package garnevel;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.LinkedBlockingQueue;

public class GarnevelTest implements Callback<String> {

  private final LinkedBlockingQueue<Object> delivered = new LinkedBlockingQueue<>();

  private Thread dispatcher;

  @Override
  public void onResponse(String response) {
    // Remembers the thread that delivered a response so the test can check that it ends after
    // stop.
    dispatcher = Thread.currentThread();
    delivered.add(response);
  }

  @Override
  public void onFailure(Exception err) {
    delivered.add(err);
  }

  public void testCalls() throws Exception {
    String url = Files.writeString(Path.of("target/page.txt"), "hi").toUri().toString();
    // Runnable::run makes delivery happen on whichever thread hands the result to the executor.
    Garnevel garnevel = new Garnevel(new UrlStack(), Runnable::run);
    assert "hi".equals(garnevel.newCall(text(url)).execute());
    garnevel.newCall(text(url)).execute(this);
    garnevel.newCall(text(url + ".missing")).execute(this);
    Call<String> canceled = garnevel.newCall(text(url + ".missing"));
    canceled.cancel();
    canceled.execute(this);
    garnevel.newCall(text(url)).execute(this);
    assert "hi".equals(delivered.take());
    // The missing file arrives as a FileNotFoundException; the next take expecting "hi" means the
    // canceled call added no entry.
    assert delivered.take() instanceof FileNotFoundException;
    assert "hi".equals(delivered.take());
    garnevel.stop();
    dispatcher.join(5000);
    assert !dispatcher.isAlive();
  }

  private static Request.Parse<String> text(String url) {
    return new Request.Parse<String>(url) {
      @Override
      public String parse(ResponseBody body) throws Exception {
        return new String(body.readAllBytes());
      }
    };
  }
}
