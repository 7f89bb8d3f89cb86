package com.cylara.news.network.model

// The other parts of WeatherAlertsCount have the shape of SevereWeatherAlertSummary and no reader
// of their own.
typealias GeneralWeatherAlertsSummary = SevereWeatherAlertSummary
typealias AlertsMetadata = SevereWeatherAlertSummary
typealias SchoolAlertSummary = SevereWeatherAlertSummary
typealias TrafficAlertSummary = SevereWeatherAlertSummary
