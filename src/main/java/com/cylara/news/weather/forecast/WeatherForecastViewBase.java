/*
 * Gives a ConstraintLayout subclass dependency injection at construction time. Both constructors
 * call injectIfNecessary right after the layout is built, which lazily creates a
 * ViewComponentManager and has its component, cast to WeatherForecastViewComponent, inject the
 * WeatherForecastView.
 */
package com.cylara.news.weather.forecast;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WeatherForecastViewBase extends ConstraintLayout implements dagger.hilt.internal.GeneratedComponentManagerHolder {
   public ViewComponentManager componentManager;
   public boolean injected;

   public WeatherForecastViewBase(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      this.injected = false;
      // Injection runs inside this superclass constructor, so fields it sets on
      // WeatherForecastView are assigned before that subclass's own field initializers and
      // constructor body run.
      this.injectIfNecessary();
   }

   public WeatherForecastViewBase(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injected = false;
      this.injectIfNecessary();
   }

   public final ViewComponentManager componentManager() {
      // Unlike the fragment bases, this lazy creation takes no lock. The manager is made on first
      // use and reused afterwards.
      if (this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   public ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public void injectIfNecessary() {
      if (!this.injected) {
         this.injected = true;
         ((WeatherForecastViewComponent)this.generatedComponent()).injectView((WeatherForecastView)UnsafeCasts.unsafeCast(this));
      }

   }
}
