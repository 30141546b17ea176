function drawplot(x, y, plotTitle, fileName)
% DRAWPLOT plots y against x, titles the plot with plotTitle and writes it
% to fileName as a PNG picture. x and y given as text are read as numbers.
if ischar(x)
    x = str2num(x);
end
if ischar(y)
    y = str2num(y);
end
f = figure('Visible', 'off');
plot(x, y);
title(plotTitle);
print(f, '-dpng', fileName);
close(f);
end
