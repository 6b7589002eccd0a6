package unnamed;

/** Told when the load tracker has started every part it was handed, or when one failed. */
interface Callback
{
  void onSuccess(Object obj);

  void onFailure(Exception exception);
}
