package com.cylara.news.di;

import android.content.Context;

import com.cylara.news.data.room.NbcRoomDatabase;

import dagger.internal.Preconditions;

public final class RoomDatabaseProvider {
  /**
   * The database comes from AppModule and is returned only after Preconditions.checkNotNullFromProvides.
   */
  public static NbcRoomDatabase provideDatabase(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDatabase(applicationContext));
  }
}
