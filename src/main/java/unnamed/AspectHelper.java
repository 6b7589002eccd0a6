package unnamed;

import android.util.Log;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

/**
 * The single instance is made in the static initializer. If that fails, the error is kept and
 * every getAspect call throws NoAspectBoundException with it as the cause, so class loading itself
 * still succeeds.
 */
public class AspectHelper {
   public static AspectHelper aspect = null;
   private static Throwable initError;
   private static final String TAG = AspectHelper.class.getSimpleName();

   static {
      try {
         createAspect();
      } catch (Throwable error) {
         initError = error;
      }

   }

   public static AspectHelper getAspect() {
      if(aspect == null) {
         throw new NoAspectBoundException("com.telvetor.oneconnect.AspectTest", initError);
      } else {
         return aspect;
      }
   }

   private static void createAspect() {
      aspect = new AspectHelper();
   }

   public void logJoinPoint(JoinPoint joinPoint) {
      String text = joinPoint.toString();
      Log.d(TAG, text);
      FileLogger.write(TAG + text);
   }

   /**
    * Logs the method name and the part of the first argument's text after ":id/". Text without
    * ":id/" is logged whole, and an empty argument array logs an empty id.
    */
   public void logMethodCall(JoinPoint joinPoint) {
      String name = joinPoint.getSignature().getName();
      Object[] args = joinPoint.getArgs();
      String viewId = "";
      if(args.length != 0) {
         // keep only the resource entry name after ":id/"
         String[] parts = args[0].toString().split(":id/");
         if(parts.length == 1) {
            viewId = parts[0];
         } else {
            viewId = parts[1];
         }
      }

      Log.d(TAG, name + " " + viewId);
      FileLogger.write(TAG + name + " " + viewId);
   }

   public void logJoinPointDetail(JoinPoint joinPoint) {
      String text = joinPoint.toString();
      Log.d(TAG, text);
      FileLogger.write(TAG + text);
   }
}
