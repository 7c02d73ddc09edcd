/*
 * Binds the navigation action button. It centers the image, shrinking it if needed but never
 * enlarging it, and shows the icon and background combined by DeviceUtil.layer. SheetFragment
 * passes the same drawables that it keeps in closeIcon and background.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bytedance.tux.drawable.TuxIconDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconBinder extends LambdaBase implements Function1 {
  public TuxIconDrawable icon;
  public Drawable background;

  public IconBinder(TuxIconDrawable icon, Drawable background) {
    super(1);
    this.icon = icon;
    this.background = background;
  }

  @Override
  public final Object invoke(Object obj) {
    ActionButton actionButton = (ActionButton) obj;
    actionButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    actionButton.setImageDrawable(DeviceUtil.layer(icon, background));
    return Unit.INSTANCE;
  }
}
