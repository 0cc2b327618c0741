// Placeholder wrapper init script served by the stand-in CDN
