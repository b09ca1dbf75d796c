/*
 * Relays Aria download callbacks to a RoomInfoView. setListener must run first to store the view;
 * running and completion events then call its running and taskComplete methods.
 */
package torvoza.mi.tplayer.view;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class RoomInfoView$$DownloadListenerProxy
  extends AptNormalTaskListener<DownloadTask>
{
  private RoomInfoView obj;
  
  @Override
  public void onTaskComplete(DownloadTask task)
  {
    obj.taskComplete(task);
  }
  
  @Override
  public void onTaskRunning(DownloadTask task)
  {
    obj.running(task);
  }
  
  @Override
  public void setListener(Object listener)
  {
    obj = ((RoomInfoView)listener);
  }
}
