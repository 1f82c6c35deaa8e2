package unnamed;

/**
 * One result on its way from a ServiceClient to a listener; ServiceClient.deliverCallback runs it
 * on the main thread.
 */
public abstract class ListenerCallback {
  final ServiceClient<?> owner;
  private final ResultListener listener;

  public ListenerCallback(ServiceClient<?> owner, ResultListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  final void deliver() {
    if (listener != null) {
      deliverTo(listener);
    }
  }

  protected void deliverTo(ResultListener listener) {
  }
}
