package com.cylara.news.weather;

import androidx.databinding.MergedDataBinderMapper;

/**
 * Mapper of this package, which the project's mapper (home/DataBinderMapperImpl) lists as a
 * dependency. All data-binding layouts of this build are mapped there, so this one adds none.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
